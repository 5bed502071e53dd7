/*
 * Holds two constant endpoint URLs for the category post script.
 */
package com.telsavik.jalvavex.utils;

public class Const {
    public static final String API_URL = "http://api.example/category_post.php?type=category";
    /**
     * Same address as API_URL but without the type query.
     */
    public static final String API_CATEGORY ="http://api.example/category_post.php" ;
}
