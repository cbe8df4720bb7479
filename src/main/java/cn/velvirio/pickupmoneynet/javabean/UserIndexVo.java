/*
 * Holds one user's summary values as a plain serializable bean, where every setter stores its
 * argument as given, with no trimming or checks, and every getter returns the stored value.
 */
package cn.velvirio.pickupmoneynet.javabean;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so instances are filled field by field through
 * the setters.
 */
public class UserIndexVo implements Serializable{
    private Long id;
    private String name;
    private String pic;
    private String memberType;
    private Integer day;
    private Double overage;
    private Double income;
    /**
     * A primitive, so it reads false until set and can never be null, while the boxed fields above
     * start as null.
     */
    private boolean hasWechat;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public Double getOverage() {
        return overage;
    }

    public void setOverage(Double overage) {
        this.overage = overage;
    }

    public Double getIncome() {
        return income;
    }

    public void setIncome(Double income) {
        this.income = income;
    }

    public boolean isHasWechat() {
        return hasWechat;
    }

    public void setHasWechat(boolean hasWechat) {
        this.hasWechat = hasWechat;
    }
}
