/*
 * Groups a list of PayRule entries, the kind PayRuleAdapter displays, with a single PayType. Each
 * is exposed through a plain getter and setter.
 */
package com.torbeza.jiusen.bean;

import java.util.List;

public class VipPay {

    private List<PayRule> cash_rule;
    private PayType pay_type;

    public List<PayRule> getCash_rule() {
        return cash_rule;
    }

    public void setCash_rule(List<PayRule> cash_rule) {
        this.cash_rule = cash_rule;
    }

    public PayType getPay_type() {
        return pay_type;
    }

    public void setPay_type(PayType pay_type) {
        this.pay_type = pay_type;
    }
}
