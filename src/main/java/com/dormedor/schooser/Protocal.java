/*
 * Holds string reply codes as shared constants, so code can compare protocol replies by name
 * rather than by literal.
 */
package com.dormedor.schooser;

public interface Protocal {
    // *****Basic Transactions*****
    String PROCESS_ERROR = "ERR";
    String CLIENT_OK = "382";
    String SERVER_READY = "RDY";

    String SERVICE_READY = "220";
    String USER_NAME_OK = "331";
    String USER_LOG_IN = "230";
    String NOT_LOG_IN = "530";
    String COMMAND_OK = "200";
    String CLOSING_DATA_CONNECTION = "226";
    String CREATE_SOCKET = "227";
    String FILE_STATUS_OK = "150";
    String FILE_EXIST = "350";
    String ACTION_NOT_TAKEN = "550 ";
    String FILE_ACTION = "250";
    String PATHNAME_CREATED = "257";
    String LOG_OUT = "221";
}
