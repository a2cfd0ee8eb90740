/*
 * Holds one menu entry as five Strings: ID, name, icon, type and URL. It is filled by the
 * five-argument constructor or by the empty constructor plus setters, and it is serializable
 * because every field is a String.
 */
package com.telrivex.artproject.utility.Category.Model;

import java.io.Serializable;

public class MenuInfo implements Serializable{

    private String MenuID;
    private String MenuName;
    private String MenuIcon;
    private String MenuType;
    private String MenuURL;

    public MenuInfo(){
        super();
    }

    /**
     * Parameters follow the field order. All are Strings, so the compiler cannot flag a misplaced
     * argument, such as icon and type swapped.
     */
    public MenuInfo(String menuID, String menuName, String menuIcon,  String menuType, String menuURL){

        this.MenuID = menuID;
        this.MenuName=menuName;
        this.MenuIcon = menuIcon;
        this.MenuType=menuType;
        this.MenuURL = menuURL;
    }

    public String getMenuID() {
        return MenuID;
    }

    public void setMenuID(String menuID) {
        MenuID = menuID;
    }

    public String getMenuName() {
        return MenuName;
    }

    public void setMenuName(String menuName) {
        MenuName = menuName;
    }

    public String getMenuIcon() {
        return MenuIcon;
    }

    public void setMenuIcon(String menuIcon) {
        MenuIcon = menuIcon;
    }

    public String getMenuType() {
        return MenuType;
    }

    public void setMenuType(String menuType) {
        MenuType = menuType;
    }

    public String getMenuURL() {
        return MenuURL;
    }

    public void setMenuURL(String menuURL) {
        MenuURL = menuURL;
    }


}
