package com.altanor;

public class Constant {
    /**
     * The shop server, the one setting for every address below; here it points at this machine.
     */
    public static final String Base_Url = "http://127.0.0.1:8642/";
    public static final String Image_Url = Base_Url + "Images/";
    public static final String Category_Image_Url = Image_Url + "Category/";
}
