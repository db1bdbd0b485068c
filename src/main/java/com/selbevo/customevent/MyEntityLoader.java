/*
 * Declares a public class with no members or behavior.
 */
package com.selbevo.customevent;

public class MyEntityLoader
{

}
