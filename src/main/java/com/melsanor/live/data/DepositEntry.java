package com.melsanor.live.data;

/**
 * A deposit (a place held with a down payment): its number and amount, the seconds left to sign
 * up, and once ordered whether it is paid and the pay page.
 */
public class DepositEntry {
    private String depositNo;
    private float amount;
    /**
     * The seconds left to sign up for the deposit.
     */
    private int countdown;
    private boolean payState;
    private String url;

    public String getDepositNo() {
        return depositNo;
    }

    public float getAmount() {
        return amount;
    }

    /**
     * This is the only setter, so the amount is the one field a caller can change after parsing.
     */
    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getCountdown() {
        return countdown;
    }

    public boolean isPayState() {
        return payState;
    }

    public String getUrl() {
        return url;
    }
}
