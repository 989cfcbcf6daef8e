/*
 * Wraps the single arraydata JSON array of the a103 response as a list of A103arraydata, which
 * stays null if the key is missing.
 */
package com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a103;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class A103unseresult implements Serializable {

@SerializedName("arraydata")
@Expose
private List<A103arraydata> arraydata = null;

public List<A103arraydata> getArraydata() {
return arraydata;
}

public void setArraydata(List<A103arraydata> arraydata) {
this.arraydata = arraydata;
}

}
