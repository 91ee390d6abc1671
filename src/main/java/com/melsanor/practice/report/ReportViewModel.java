package com.melsanor.practice.report;

import com.melsanor.commonlib.base.BaseViewModel;

/**
 * 习题报告页
 */
public class ReportViewModel extends BaseViewModel {

}
