/*
 * Parcelable record of four strings: a company id and name, and an action id and name. Setters
 * return the same instance so calls can be chained. writeToParcel writes the fields in the order
 * companyId, companyName, actionId, actionName, and both the Parcel constructor and readFromParcel
 * read them in that order. Changing one of the three without the others would shift values into
 * the wrong fields.
 */
package com.tellevan.fusion5.entity.account;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanySp implements Parcelable {
    private String companyId;
    private String companyName;
    private String actionId;
    private String actionName;

    /**
     * Any argument may be null, since nothing is checked. CompanyActionSp calls this with four
     * empty strings to build its placeholder.
     */
    public CompanySp(String companyId, String companyName, String actionId, String actionName) {
        this.companyId = companyId;
        this.companyName = companyName;
        this.actionId = actionId;
        this.actionName = actionName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public CompanySp setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public String getCompanyName() {
        return companyName;
    }

    public CompanySp setCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public String getActionId() {
        return actionId;
    }

    public CompanySp setActionId(String actionId) {
        this.actionId = actionId;
        return this;
    }

    public String getActionName() {
        return actionName;
    }

    public CompanySp setActionName(String actionName) {
        this.actionName = actionName;
        return this;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(companyId);
        dest.writeString(companyName);
        dest.writeString(actionId);
        dest.writeString(actionName);
    }

    public void readFromParcel(Parcel source) {
        this.companyId = source.readString();
        this.companyName = source.readString();
        this.actionId = source.readString();
        this.actionName = source.readString();
    }

    /**
     * Leaves all four fields null, unlike the placeholder built with empty strings.
     */
    public CompanySp(){}

    protected CompanySp(Parcel in) {
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.actionId = in.readString();
        this.actionName = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, including the values nested in
     * CompanyActionSp's map.
     */
    public static final Creator<CompanySp> CREATOR = new Creator<CompanySp>() {
        @Override
        public CompanySp createFromParcel(Parcel source) {
            return new CompanySp(source);
        }

        @Override
        public CompanySp[] newArray(int size) {
            return new CompanySp[size];
        }
    };
}
