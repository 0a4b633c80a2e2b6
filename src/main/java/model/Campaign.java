/*
 * Mutable campaign record filled field by field by ExceptionFactory.parseCampaign; each field
 * stays null when the backend omits it or sends JSON null.
 */
package model;

import java.util.Date;

/**
 * A discount campaign. Campaigns without a code are automatic; the others are activated with
 * their code. usageLimitReached and the validity dates decide whether it can be used.
 */
public final class Campaign {
    public Integer id;
    public String name;
    public String code;
    public Double discount;
    public Integer discountType;
    public Double price;
    public Integer status;
    public Boolean usageLimitReached;
    public Date validFrom;
    public Date validTo;
}
