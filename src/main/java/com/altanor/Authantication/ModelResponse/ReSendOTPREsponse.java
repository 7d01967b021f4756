package com.altanor.Authantication.ModelResponse;

import com.altanor.Authantication.Model.MemberResponse;

/**
 * Account/sendOTP answers like the member calls: its status and the member.
 */
public class ReSendOTPREsponse extends MemberResponse {
}
