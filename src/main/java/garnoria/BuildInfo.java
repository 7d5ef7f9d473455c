/*
 * Holds build identification as mutable public static strings and builds display messages from
 * them.
 */
package garnoria;

/**
 * 프로그램 버전 및 빌드 정보를 보관한다.<br>
 */
public class BuildInfo {
  public static String version 		 = "2.0";
  public static String buildNo     = "207";
  public static String lastBuildDate = "2003-08-21";
  
  static public String getMessage() {
    String message;
    // Trailing spaces separate the version text from the credits that follow.
    message = "uOffice GarnoRia " + version + " Build " + buildNo + "           ";
    message = message + "만든 사람들 : 이가람, 박나래, 최다온, 윤라온, 한마루, 오바다, 서사랑";
    return message;
  }
  
  /**
   * Maps a few fixed ids to canned texts; any other id yields "Good Luck!", and a null id throws
   * at equals.
   */
  static public String getMessage(String id) {
    if (id.equals("dev1"))
      return "dev1@mail.example";
    else if (id.equals("dev2"))
      return "어? 어디들 간거야?";
    else if (id.equals("dev3"))
      return "득햏하시오 (-_-)/";
    else if (id.equals("dev4"))
      return "움하하 난 축복 받을거다";
    else if (id.equals("dev5"))
      return "마누라구함 ㅡ,.ㅡ";
    else
      return "Good Luck!";
  }
}
