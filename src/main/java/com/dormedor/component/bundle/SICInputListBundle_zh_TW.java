package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

/**
 * This Bundle File stores the localized parameters for the {@link SICInputList} Component.
 */
public class SICInputListBundle_zh_TW extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * The value is written as Unicode escapes. Each escape must keep four hex digits, or the file
     * will not compile.
     */
    private Object[][] contents = 
        {
            { "invalidValue", "\uf967\u662f\u6709\u6548\u5024" },
            { "OK", "確認" } 
        };
};
