package com.welvevio.sh.unsecalendar.util.retrofit.result.unse.b031;

import com.welvevio.sh.unsecalendar.util.retrofit.result.unse.b030.B030unseresult;

/**
 * Weekly zodiac animal fortune, in the same shape as the daily one (intro, ttii, unse).
 */
public class B031unseresult extends B030unseresult {
}
