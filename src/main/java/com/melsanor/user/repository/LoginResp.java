package com.melsanor.user.repository;

import com.melsanor.commonlib.user.QuickLoginResp;

/**
 * The session that a phone login (or a WeChat account with a phone) gets: the same fields as a
 * one-tap login's.
 */
public class LoginResp extends QuickLoginResp {
}
