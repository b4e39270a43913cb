/*
 * Holds two string values parsed from the JSON keys dm and ca.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class DomainConfig {

    @SerializedName("dm")
    public String dmValue;

    @SerializedName("ca")
    public String caValue;
}
