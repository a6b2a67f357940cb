package com.zaltenex.newclass.member.data.entity;

import java.util.List;

/**
 * A member level as the order APIs send it (the user's level at checkout): its name and privileges.
 */
public class MemberLevel {
    private String name;
    private List<MemberPrivilege> privilegeList;

    public String getName() {
        return name;
    }

    public List<MemberPrivilege> getPrivilegeList() {
        return privilegeList;
    }
}
