/*
 * Gson model of the invite program settings. It holds reward texts per country group, a default
 * and a per-invite credit, three task tiers that each pair an invite count with a credit, and caps
 * on credit and invite count. Missing keys leave the int fields at zero. Only getPerCredit and
 * getCreditLimit replace that zero with a default; the other getters return raw values.
 */
package com.global.indiatalk.common.invite.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InviteConfig {
    @SerializedName("invite_country_conf")
    private List<CountryConfig> countryConfigs;
    @SerializedName("invite_default_credit")
    private int defaultCredit;
    @SerializedName("invite_per_credit")
    private int perCredit;
    /**
     * The first, second and third tiers each pair a count field with a matching credit field.
     */
    @SerializedName("invite_task_first_count")
    private int taskFirstCount;
    @SerializedName("invite_task_first_credit")
    private int taskFirstCredit;
    @SerializedName("invite_task_second_count")
    private int taskSecondCount;
    @SerializedName("invite_task_second_credit")
    private int taskSecondCredit;
    @SerializedName("invite_task_third_count")
    private int taskThirdCount;
    @SerializedName("invite_task_third_credit")
    private int taskThirdCredit;
    /**
     * Zero means unset; getCreditLimit then reports 50000.
     */
    @SerializedName("invite_credit_limit")
    private int creditLimit;
    @SerializedName("invite_count_limit")
    private int countLimit;

    public void setTaskSecondCount(int inviteTaskSecondCount) {
        this.taskSecondCount = inviteTaskSecondCount;
    }

    public int getDefaultCredit() {
        return defaultCredit;
    }

    public int getTaskFirstCount() {
        return taskFirstCount;
    }

    public int getPerCredit() {
        // Unset value falls back to the default and is stored
        if (perCredit == 0) {
            // A configured value of 0 can never be returned. For example, setPerCredit(0) followed
            // by getPerCredit() yields 1000.
            perCredit = 1000;
        }
        return perCredit;
    }

    public int getCreditLimit() {
        // Unlike getPerCredit, the default is not written back. A stored 0 gives 50000, 20000
        // gives 20000, and negative values pass through unchanged.
        return creditLimit == 0 ? 50000 : creditLimit;
    }

    public int getTaskSecondCredit() {
        return taskSecondCredit;
    }

    public int getTaskThirdCount() {
        return taskThirdCount;
    }

    public int getTaskThirdCredit() {
        return taskThirdCredit;
    }

    public int getCountLimit() {
        // No default applies here, so an absent key yields 0.
        return countLimit;
    }

    public int getTaskFirstCredit() {
        return taskFirstCredit;
    }

    public List<CountryConfig> getCountryConfigs() {
        // Null when the JSON has no invite_country_conf key.
        return countryConfigs;
    }

    public int getTaskSecondCount() {
        return taskSecondCount;
    }

    public void setTaskFirstCredit(int inviteTaskFirstCredit) {
        this.taskFirstCredit = inviteTaskFirstCredit;
    }

    public void setTaskFirstCount(int inviteTaskFirstCount) {
        this.taskFirstCount = inviteTaskFirstCount;
    }

    public void setPerCredit(int invitePerCredit) {
        this.perCredit = invitePerCredit;
    }

    public void setDefaultCredit(int mCredit) {
        this.defaultCredit = mCredit;
    }

    public void setTaskThirdCount(int inviteTaskThirdCount) {
        this.taskThirdCount = inviteTaskThirdCount;
    }

    public void setCountryConfigs(List<CountryConfig> inviteCountryConfigs) {
        this.countryConfigs = inviteCountryConfigs;
    }

    public void setCountLimit(int inviteCountLimit) {
        this.countLimit = inviteCountLimit;
    }

    public void setCreditLimit(int inviteCreditLimit) {
        this.creditLimit = inviteCreditLimit;
    }

    public void setTaskSecondCredit(int inviteTaskSecondCredit) {
        this.taskSecondCredit = inviteTaskSecondCredit;
    }

    public void setTaskThirdCredit(int inviteTaskThirdCredit) {
        this.taskThirdCredit = inviteTaskThirdCredit;
    }

    /**
     * A group of country strings that share one reward string.
     */
    public class CountryConfig {
        @SerializedName("countries")
        private List<String> countries;
        @SerializedName("reward")
        private String reward;

        public void setReward(String reward) {
            this.reward = reward;
        }

        public void setCountries(List<String> countries) {
            this.countries = countries;
        }

        public String getReward() {
            return reward;
        }

        public List<String> getCountries() {
            return countries;
        }
    }
}
