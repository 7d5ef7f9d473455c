package garnoria;

// marker interface for area-like value types such as Array.
public interface Areable
{
	
}
