/*
 * Holds a service email and a service phone as two independent strings. Nothing checks their
 * format, and each reads as null until set.
 */
package com.business.bean;

public class ServicePhoneBean {
    private String service_email;
    private String service_phone;

    public String getService_email() {
        return service_email;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_email(String service_email) {
        this.service_email = service_email;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }
}
