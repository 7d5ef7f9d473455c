package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

/**
 * This Bundle File stores the localized parameters for the {@link SICInputList} Component.
 */
public class SICInputListBundle_en extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * Key OK is uppercase, and lookups are case-sensitive, so callers must use that exact
     * spelling.
     */
    private Object[][] contents =
        { 
            { "invalidValue", "Invalid Value" }, 
            { "OK", "OK" } 
        };
};
