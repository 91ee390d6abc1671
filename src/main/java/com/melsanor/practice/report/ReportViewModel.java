package com.melsanor.practice.report;

import unnamed.BaseViewModel;

/**
 * 习题报告页
 */
public class ReportViewModel extends BaseViewModel {

}
