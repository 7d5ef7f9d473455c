package com.dormedor.component.bundle;

import java.util.ListResourceBundle;

/**
 * This Bundle File stores the localized parameters for the {@link SICInputList} Component.
 */
public class SICInputListBundle_ko extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * Same two keys as every SICInputListBundle locale. ListResourceBundle throws
     * NullPointerException for a null key or value.
     */
    private Object[][] contents = 
        {
            { "invalidValue", "유효한 값이 아닙니다." }, 
            { "OK", "확인" } 
        };
};
