/*
 * An abstract JDialog base holding a Properties map of settings, a bundle path, and an isOk flag
 * that subclasses set. showDialog shows the dialog and returns isOk. For a modal dialog,
 * setVisible blocks until the dialog closes, so the result reflects the user's choice. Subclasses
 * supply updateLocale(Locale) and setProperties.
 */
package garnoria.ui.dialog;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.Locale;
import java.util.Properties;

import javax.swing.JDialog;

public abstract class XDialog
		extends JDialog
{
	protected Properties properties = new Properties();
	protected boolean isOk = false;
	private String bundlePath;
	private static XDialog dialog = null;

	public XDialog()
	{
	}

	public XDialog(Frame owner, boolean modal)
	{
		super(owner, modal);
	}

	public XDialog(Dialog owner, boolean modal)
	{
		super(owner, modal);
	}

	public abstract void updateLocale(Locale locale);

	/**
	 * Delegates to the abstract overload with the JVM default locale.
	 */
	public void updateLocale()
	{
		updateLocale(Locale.getDefault());
	}

	public void setBundlePath(String path)
	{
		bundlePath = path;
	}

	public String getBundlePath()
	{
		return bundlePath;
	}

	public abstract void setProperties(Properties properties);

	public Properties getProperties()
	{
		return properties;
	}

	public boolean showDialog()
	{
		setVisible(true);

		if (isOk)
		{
			return true;
		}
		return false;
	}

	public void setProperty(String key, String value)
	{
		properties.setProperty(key, value);
	}

	public String getProperty(String key)
	{
		return properties.getProperty(key);
	}

	/**
	 * Returns defaultv only when the key is absent from properties.
	 */
	public String getProperty(String key, String defaultv)
	{
		return properties.getProperty(key, defaultv);
	}
}
