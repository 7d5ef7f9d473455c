package com.dormedor.tssclient;

//				 ZONE A
//				[100s :Positive Preliminary Reply]
//				the action is being initiated; expect another reply
//				before proceeding with a new command.
//				[200s :Positive Completion Reply]
//				the requested action has been successfully completed, and
//				a new request maybe initiated.
//				[300s:Positive Intermediate Reply]
//				the command has been accepted, but the requested action is
//				being held in abeyance, pending receipt of further
//				information.
//				[400s:Transient Negative Completion Reply]
//				the command was not accepted and the requested action did not
//				take place. The Client is encouraged to try again
//				[500s :Permanent Negative Completion Reply]
//				the command was not accepted and the requested action did not
//				take place
//	 ZONE B
//	   [x0x :Syntax]
//	       These digits refer to syntax errors.
//	   [x1x :Information]
//	       These refer to requests for server status or help information.
//	   [x2x :Connections]
//	       Replies referring to the control or data connections.
//	   [x3x :Authentication and accounting].
//	       Handling messages during the login procedure and authentication.
//	   [x5x :TS]
//	       These replies are returned from the system according the state
//			of the messaging server or file transfer.
public interface TSSProtocol extends Protocol
{   
	   /**
	    * This redeclares GET_FILENAME with the same value and hides the one in Protocol. An
	    * unqualified use inside TSSClient resolves to this field.
	    */
	   static final String GET_FILENAME									= "382 ";

}
