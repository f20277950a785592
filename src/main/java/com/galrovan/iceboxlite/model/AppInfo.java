/*
 * ActiveAndroid model for one app row in the packageInfoSet table, holding the package name,
 * label, icon bytes and the system and frozen flags.
 */
package com.galrovan.iceboxlite.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "packageInfoSet")
public class AppInfo extends Model {

    /**
     * Code in this package matches rows by this column, as the Update in FreezeTask and the name
     * comparison in LoadAppsTask do.
     */
    @Column(name = "PackageName")
    public String packageName;
    @Column(name = "AppName")
    public String appName = "";
    @Column(name = "AppIcon")
    public byte[] icon;
    @Column(name = "IsSystemApp")
    public boolean system;
    /**
     * FreezeTask's Update query refers to this column by its raw name, IsFreeze.
     */
    @Column(name = "IsFreeze")
    public boolean frozen;

    public AppInfo() {
        super();
    }

    public byte[] getIcon() {
        return icon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    public void setIcon(byte[] icon) {
        this.icon = icon;
    }

    public String getAppName() {
        return appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public String getPackageName() {
        return packageName;
    }

}
