/*
 * Declares an empty class with no fields or methods.
 */
package com.zaltenex.newclass.cspro.entity;

public class CSFAQQuestion
{
}
