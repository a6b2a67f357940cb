package com.zaltenex.newclass.member.data.entity;

/**
 * One privilege of a member level: its type (e.g. "sales_buy_course", the course discount) and rule.
 */
public class MemberPrivilege {
    private String type;
    private Rule rule;

    public String getType() {
        return type;
    }

    public Rule getRule() {
        return rule;
    }

    /** The rule's value, e.g. the discount of "sales_buy_course". */
    public static class Rule {
        private String ruleValue;

        public String getRuleValue() {
            return ruleValue;
        }
    }
}
