/*
 * Keeps a map from company id to CompanySp, plus the id of the current company. Callers pick the
 * current company with setCurrentCompanyId, then read, replace or remove its entry. The id setter
 * turns null into an empty string. getCurrentCompanySp returns a new CompanySp of four empty
 * strings when no id is set or no entry exists. The map and then the id are written to a Parcel,
 * and the Parcel constructor and readFromParcel read them back in that same order.
 */
package com.tellevan.fusion5.entity.account;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class CompanyActionSp implements Parcelable {
    private HashMap<String,CompanySp> map = new HashMap<>();
    private String currentCompanyId = "";

    public CompanyActionSp(){}

    protected CompanyActionSp(Parcel in) {
        map = in.readHashMap(CompanySp.class.getClassLoader());
        currentCompanyId = in.readString();
    }

    public String getCurrentCompanyId() {
        if (currentCompanyId == null) {
            return "";
        }
        return currentCompanyId;
    }

    public void setCurrentCompanySp(CompanySp sp) {
        // Replaces any earlier entry under the current id, so set the id first or the entry lands
        // under the previous company.
        if (map != null && currentCompanyId != null) {
            map.put(currentCompanyId, sp);
        }
    }

    /**
     * Returns null both when the id is absent and when it maps to a null value.
     */
    public CompanySp getCompanySp(String companyId){
        if(map.containsKey(companyId)){
            return map.get(companyId);
        }
        return null;
    }

    public HashMap<String, CompanySp> getMap() {
        return map;
    }

    /**
     * Falls back to a new placeholder instead of null, so the result can be used without a null
     * check.
     */
    public CompanySp getCurrentCompanySp(){
        CompanySp companySp = new CompanySp("","","","");
        if(currentCompanyId.isEmpty()) return companySp;
        CompanySp mapSp = map.get(currentCompanyId);
        if(mapSp==null) return companySp;
        return mapSp;
    }

    /**
     * Returns true whenever an id is set, even if no entry existed for it.
     */
    public Boolean removeCompanySp(){
        if(!currentCompanyId.isEmpty()){
            map.remove(currentCompanyId);
            return true;
        }
        else return false;
    }

    public CompanyActionSp setCurrentCompanyId(String companyId) {
        if(companyId == null)
            currentCompanyId = "";
        else
            currentCompanyId = companyId;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The class loader of CompanySp, supplied when reading, lets the reader recreate the map's
        // values.
        dest.writeMap(map);
        dest.writeString(currentCompanyId);
    }

    public void readFromParcel(Parcel source) {
        this.map = source.readHashMap(CompanySp.class.getClassLoader());
        // Unlike the setter, this keeps a null string from the parcel as it is;
        // getCurrentCompanyId maps that null to empty on read.
        this.currentCompanyId = source.readString();
    }

    public static final Creator<CompanyActionSp> CREATOR = new Creator<CompanyActionSp>() {
        @Override
        public CompanyActionSp createFromParcel(Parcel source) {
            return new CompanyActionSp(source);
        }

        @Override
        public CompanyActionSp[] newArray(int size) {
            return new CompanyActionSp[size];
        }
    };
}
