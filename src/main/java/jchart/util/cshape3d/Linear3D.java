package jchart.util.cshape3d;

/**
* 선형 3D 도형을 표시하는 인터페이스입니다.
*/
 public interface Linear3D 
 {					
}
