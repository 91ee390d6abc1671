package com.melsanor.live.viewmodels.data;

import unnamed.BaseDatabase;

public abstract class TimeDatabase extends BaseDatabase {
}
