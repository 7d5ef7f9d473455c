/*
 * Demonstrates JSA: it registers TButton, binds an instance as button1, compiles a click handler
 * and calls it. It then compiles a second source that redefines button1_click, so the next call
 * runs the new body.
 */
package com.dormedor.jsa;

public class JavaScript {
    public JavaScript() {
    }

    public static void main(String[] args)
    {
        JSA jsa = new JSA();
        // Compiling and calling need a Context entered on this thread.
        jsa.enter();

		String source1 =
					   "function button1_click() { button1.print('Source1 is called.');} ";
		String source2 =
					   "function button1_click() { button1.print('Source2 is called.');}";
		String source3 =
					   "function button1_click() { button1.print('Source3 is called.');} ";


			try
			{
				Class c = TButton.class;
				jsa.registeApplicationClass(c);

				jsa.createControl("TButton","button1");
				jsa.compile(source1);
				jsa.call("button1_click");
				jsa.compile(source2);
				jsa.call("button1_click");


			}
			catch(Exception e)
			{
				System.err.println(e);
			}
    }
}
