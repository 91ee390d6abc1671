/*
 * Holds an update strategy's type code and its message text as a mutable bean. A type of -1 is the
 * default whenever no type is supplied, both through the field initializer and through the
 * no-argument constructor.
 */
package com.melsanor.commonlib.data.update;

public class UpdateStrategy {
    private int 	strategyType = -1;	// 策略类型
    private String 	strategyMsg;	// 更新文案
    public String getStrategyMsg() {
        return strategyMsg;
    }
    public int getStrategyType() {
        return strategyType;
    }
    public void setStrategyMsg(String strategyMsg) {
        this.strategyMsg = strategyMsg;
    }

    public void setStrategyType(int strategyType) {
        this.strategyType = strategyType;
    }
    public UpdateStrategy(int strategyType, String strategyMsg) {
        this.strategyType = strategyType;
        this.strategyMsg = strategyMsg;
    }
    /**
     * Leaves strategyMsg null.
     */
    public UpdateStrategy(){
        this.strategyType = -1;
    }
}
