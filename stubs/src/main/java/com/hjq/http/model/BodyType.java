// Stand-in for the EasyHttp library (com.hjq.http): how the parameters are sent.
package com.hjq.http.model;

public enum BodyType {
    /** Form fields. */
    FORM,
    /** One JSON object. */
    JSON
}
