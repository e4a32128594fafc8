// Stand-in for the Baidu Location SDK: one location fix. LocationClient fills it from its setting.
package com.baidu.location;

import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    int locType;
    String time;
    String locationID;
    double latitude;
    double longitude;
    float radius;
    float direction;
    float speed;
    int satelliteNumber;
    double altitude;
    String operators;
    String addrStr;
    String country;
    String countryCode;
    String province;
    String city;
    String cityCode;
    String district;
    String street;
    String streetNumber;
    String locationDescribe;
    List<Poi> poiList;
    String buildingID;
    String buildingName;
    String floor;

    /**
     * A new fix keeps Java defaults (zero or null) in every field until LocationClient fills them
     * in; this stub has no setters, unlike the SDK's BDLocation, which has setters such as
     * setLatitude and setLocType.
     */
    public BDLocation() {
    }

    public int getLocType() { return locType; }
    public String getTime() { return time; }
    public String getLocationID() { return locationID; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return radius; }
    public float getDirection() { return direction; }
    public float getSpeed() { return speed; }
    public int getSatelliteNumber() { return satelliteNumber; }
    public double getAltitude() { return altitude; }
    public String getOperators() { return operators; }
    public String getAddrStr() { return addrStr; }
    public String getCountry() { return country; }
    public String getCountryCode() { return countryCode; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getCityCode() { return cityCode; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getStreetNumber() { return streetNumber; }
    public String getLocationDescribe() { return locationDescribe; }
    public List<Poi> getPoiList() { return poiList; }
    public String getBuildingID() { return buildingID; }
    public String getBuildingName() { return buildingName; }
    public String getFloor() { return floor; }
}
