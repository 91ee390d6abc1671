package com.melsanor.study.viewmodels;

import com.melsanor.commonlib.base.BaseViewModel;

//课程viewmodel

public class CourseViewModel extends BaseViewModel {

}
