package com.dormedor.tssclient;

//				 ZONE A
//				[100s -Positive Preliminary Reply]
//				the action is being initiated; expect another reply
//				before proceeding with a new command.
//				[200s - Positive Completion Reply]
//				the requested action has been successfully completed, and
//				a new request maybe initiated.
//				[300s - Positive Intermediate Reply]
//				the command has been accepted, but the requested action is
//				being held in abeyance, pending receipt of further
//				information.
//				[400s - Transient Negative Completion Reply]
//				the command was not accepted and the requested action did not
//				take place. The Client is encouraged to try again
//				[500s - Permanent Negative Completion Reply]
//				the command was not accepted and the requested action did not
//				take place
//	 ZONE B
//	   [x0x - Syntax]
//	       These digits refer to syntax errors.
//	   [x1x - Information]
//	       These refer to requests for server status or help information.
//	   [x2x - Connections]
//	       Replies referring to the control or data connections.
//	   [x5x - TS]
//	       These replies are returned from the system according the state
//			of the messaging server or file transfer.
public interface Protocol
{	
	   /**
	    * Each reply code keeps its trailing space because readMessage compares the first four
	    * characters of a reply line with these values, so "220 Ready" matches SERVICE_READY.
	    * Without the space, no reply longer than four characters would ever match. The codes hold
	    * only digits and a space, so the upper-casing of replies does not affect them.
	    */
	   static final String SERVICE_READY				 				= "220 ";
	   static final String SERVICE_NOT_AVAILABLE				 		= "421 ";
	   static final String USER_OK_AND_NEED_PASS			 			= "331 ";
	   static final String LOG_IN_SUCCESS			 					= "230 ";
	   static final String LOG_IN_FAIL									= "530 ";	
	   static final String PASSIVE_MODE									= "227 ";
	   static final String DATA_CONNECTION_ALREADY_OPEN 				= "125 ";
	   static final String DATA_CONNECTION_OPEN 						= "150 ";
	   static final String CLOSING_DATA_CONNECTION 				 		= "226 ";
	   static final String GET_FILENAME								= "382 ";	   
	   static final String FILE_ACTION_SUCCESS				 			= "250 ";
	   static final String FILE_ACTION_FAIL				 				= "450 ";
	   static final String COMMAND_OK				 					= "200 ";
	   static final String REQUEST_ACTION_FAIL				 			= "550 ";
	   static final String SYNTAX_ERROR			 					= "500 ";
	   static final String LOG_OUT			 							= "221 ";
		



}
