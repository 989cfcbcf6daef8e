package com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a104;

import com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a027.Upgradetable;

/**
 * One subtitled text on how to use the year's luck, shaped as an upgrade table row.
 */
public class A104unseuse extends Upgradetable {
}
