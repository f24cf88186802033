/*
 * Gson model for app version information: the store's current version code and name, and a flag
 * saying whether an update is forced. @Expose has an effect only when the Gson instance is built
 * to require it.
 */
package com.tordavik.carpool.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppInfoModel {

  @SerializedName("play_store_version")
  @Expose
  private PlayStoreVersion playStoreVersion;
  /**
   * Boxed Boolean, so a missing key leaves null and callers that unbox it must check for null
   * first.
   */
  @SerializedName("is_force_update_needed")
  @Expose
  private Boolean isForceUpdateNeeded;

  public PlayStoreVersion getPlayStoreVersion() {
    return playStoreVersion;
  }

  public void setPlayStoreVersion(PlayStoreVersion playStoreVersion) {
    this.playStoreVersion = playStoreVersion;
  }

  public Boolean getIsForceUpdateNeeded() {
    return isForceUpdateNeeded;
  }

  public void setIsForceUpdateNeeded(Boolean isForceUpdateNeeded) {
    this.isForceUpdateNeeded = isForceUpdateNeeded;
  }

  /**
   * Maps the nested "play_store_version" JSON object; both fields are boxed and null when absent.
   */
  public static class PlayStoreVersion {
    @SerializedName("versionCode")
    @Expose
    private Integer versionCode;
    @SerializedName("versionName")
    @Expose
    private String versionName;

    public Integer getVersionCode() {
      return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
      this.versionCode = versionCode;
    }

    public String getVersionName() {
      return versionName;
    }

    public void setVersionName(String versionName) {
      this.versionName = versionName;
    }
  }
}
