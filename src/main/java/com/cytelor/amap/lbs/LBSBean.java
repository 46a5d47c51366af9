package com.cytelor.amap.lbs;

/**
 * A location result: coordinates, and the city when the address was asked for and found.
 */
public class LBSBean {
    public String city;
    public double longitude;
    public double latitude;
}
