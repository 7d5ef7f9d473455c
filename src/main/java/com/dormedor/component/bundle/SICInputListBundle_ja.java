package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

/**
 * This Bundle File stores the localized parameters for the {@link SICInputList} Component.
 */
public class SICInputListBundle_ja extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * Unicode escapes in these strings become characters at compile time, before the string
     * exists.
     */
    private Object[][] contents = 
        {
            { "invalidValue", "有効なデ\u2015タではありません。" }, 
            { "OK", "OK" } 
        };
};
