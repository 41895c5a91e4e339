/*
 * Carries the recommended and required app versions from a JSON update response as plain strings.
 * Jackson builds it through the annotated constructor and skips any keys other than the two it
 * maps. No setters exist, so the values are fixed once the object is created.
 */
package com.valnotra.android.reader.model.response.update;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppUpdateInformation implements Serializable{
    private String recommendedVersion;
    private String requiredVersion;

    /**
     * Jackson passes null for any of the two keys absent from the JSON.
     */
    @JsonCreator
    public AppUpdateInformation(@JsonProperty("recommended_version") String recVer,
                                @JsonProperty("required_version") String reqVer) {
        this.recommendedVersion = recVer;
        this.requiredVersion = reqVer;
    }

    public String getRecommendedVersion() {
        return recommendedVersion;
    }

    public String getRequiredVersion() {
        return requiredVersion;
    }

    @Override
    public String toString() {
        // A null version prints as the text null.
        return new StringBuilder("AppUpdateInformation. Recommended Version: ")
                .append(recommendedVersion)
                .append("; Required Version: ")
                .append(requiredVersion).toString();
    }
}
