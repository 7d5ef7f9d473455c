package com.dormedor.jsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class JSATest
{
	@Test
	public void aCompiledFunctionIsCalledOnARegisteredControl() throws Exception
	{
		JSA jsa = new JSA();
		jsa.enter();
		try
		{
			jsa.registeApplicationClass(TButton.class);
			assertNotNull(jsa.createControl("TButton", "button1"));
			jsa.compile("var result = 0; function button1_click() { result = 6 * 7; }");
			jsa.call("button1_click");
			assertEquals(42, ((Number) jsa.getObject("result")).intValue());
		}
		finally
		{
			jsa.exit();
		}
	}

	@Test
	public void recompilingTheGeneralSourceDropsFunctionsItNoLongerDefines() throws Exception
	{
		JSA jsa = new JSA();
		jsa.saveGeneralSource("function first() {} function second() {}");
		jsa.compileGeneral();
		jsa.saveGeneralSource("function second() {}");
		jsa.compileGeneral();
		assertNull(jsa.getFunction("first"));
		assertNotNull(jsa.getFunction("second"));
	}

	@Test
	public void aScriptSetsAndReadsTheTimeOfAnSQLDate() throws Exception
	{
		JSA jsa = new JSA();
		jsa.enter();
		try
		{
			jsa.registeApplicationClass(SQLDate.class);
			jsa.compile("var d = new SQLDate(); d.hours = 13; d.minutes = 5; d.seconds = 7;"
					+ " var result = d.hours * 10000 + d.minutes * 100 + d.seconds;");
			assertEquals(130507, ((Number) jsa.getObject("result")).intValue());
		}
		finally
		{
			jsa.exit();
		}
	}
}
