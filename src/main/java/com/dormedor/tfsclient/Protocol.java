/*
 * FTP reply codes that a client matches against the start of server reply lines.
 */
package com.dormedor.tfsclient;

public interface Protocol {

    /**
     * The trailing space matches only the last line of a reply; multi-line replies put a hyphen
     * after the code on their earlier lines.
     */
    static final String SERVICE_READY           = "220 ";
    static final String SERVICE_NOT_AVAILABLE   = "421 ";
    static final String USER_OK_AND_NEED_PASS   = "331 ";
    static final String LOG_IN_SUCCESS          = "230 "; 
    static final String LOG_IN_FAIL             = "530 ";
    static final String PASSIVE_MODE            = "227 ";
    static final String DATA_CONNECTION_ALREADY_OPEN = "125 ";
    static final String DATA_CONNECTION_OPEN   = "150 ";
    static final String CLOSING_DATA_CONNECTION = "226 ";
    static final String FILE_ACTION_SUCCESS    = "250 ";
    static final String FILE_ACTION_FAIL        = "450 ";
    static final String COMMAND_OK              = "200 ";
    static final String REQUEST_ACTION_FAIL     = "550 ";
    static final String SYNTAX_ERROR            = "500 ";
    static final String LOG_OUT                 = "221 ";
}
