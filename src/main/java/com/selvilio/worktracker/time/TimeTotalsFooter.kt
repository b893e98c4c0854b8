/*
 * Renders a footer of daily, weekly and monthly time totals plus a balance, each as a label and a
 * formatted hours value. TimeTotalsFooter resolves the shared inputs (context, label and balance
 * colors, one TikalFormatter) and hands them to a portrait or landscape layout based on the
 * current configuration. Both layouts treat a total equal to Long.MIN_VALUE as absent. They pass
 * every value through formatHours, which switches to plain arithmetic when rendered in a Compose
 * preview.
 */
package com.selvilio.worktracker.time

import android.content.Context
import android.content.res.Configuration
import android.text.format.DateUtils
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.selvilio.compose.TikalTheme
import com.selvilio.util.TikalFormatter
import com.selvilio.worktracker.R
import com.selvilio.worktracker.model.time.TimeTotals

/**
 * Entry point: the balance color and the orientation are read from composition locals, so the
 * footer recomposes with the right color and layout when the balance sign or the device
 * orientation changes.
 */
@Composable
fun TimeTotalsFooter(totals: TimeTotals) {
    with(totals) {
        val context = LocalContext.current
        val labelColor = MaterialTheme.colors.onBackground
        // The color alone carries the sign, because both layouts display the absolute balance. A
        // balance of exactly zero takes the positive color.
        val balanceColor = when {
            balance < 0 -> colorResource(id = R.color.balanceNegative)
            else -> colorResource(id = R.color.balancePositive)
        }
        // A new formatter is built on every composition of this function and shared by all values
        // below it.
        val tikalFormatter = TikalFormatter()

        // Any orientation other than landscape, including undefined, falls through to the portrait
        // grid.
        val orientation = LocalConfiguration.current.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            TimeTotalsFooterLandscape(
                totals, context, labelColor, balanceColor, tikalFormatter
            )
        } else {
            TimeTotalsFooterPortrait(
                totals, context, labelColor, balanceColor, tikalFormatter
            )
        }
    }
}

/**
 * Lays the totals out as a two-by-two grid: day over month on the left, week over balance on the
 * right, each label followed by its value.
 */
@Composable
private fun TimeTotalsFooterPortrait(
    totals: TimeTotals,
    context: Context,
    labelColor: Color,
    balanceColor: Color,
    tikalFormatter: TikalFormatter
) {
    with(totals) {
        // Long.MIN_VALUE marks a total with nothing to show. Here the Text is still composed with
        // an empty string, so every reference keeps its constraints and the grid does not fall
        // apart when one cell is hidden.
        val validDaily = daily != Long.MIN_VALUE
        val validWeekly = weekly != Long.MIN_VALUE
        val validMonthly = monthly != Long.MIN_VALUE
        val validBalance = balance != Long.MIN_VALUE

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp)
        ) {
            // Eight references, one per label and value, all of which must be constrained below or
            // the layout cannot place them.
            val (dayTotalLabel, dayTotal, monthTotalLabel, monthTotal, weekTotalLabel, weekTotal, balanceLabel, balanceVal) = createRefs()
            // End barriers line up each column at the widest of its members. For example, if the
            // month label is wider than the day label, both values still start at the month
            // label's end. The week value barrier spans the week and balance labels for the same
            // reason.
            val dayLabelBarrier = createEndBarrier(dayTotalLabel, monthTotalLabel)
            val dayValBarrier = createEndBarrier(dayTotal, monthTotal)
            val weekValBarrier = createEndBarrier(weekTotalLabel, balanceLabel)

            Text(
                modifier = Modifier.constrainAs(dayTotalLabel) {
                    // Linking top to the parent and bottom to the value's bottom centers this
                    // caption vertically against the taller body2 value beside it.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(dayTotal.bottom)
                },
                text = if (validDaily) stringResource(R.string.day_total) else "",
                color = labelColor,
                style = MaterialTheme.typography.caption
            )

            // Only the top is constrained vertically, so this value defines the first row's height
            // that the day and week labels center against.
            Text(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .constrainAs(dayTotal) {
                        start.linkTo(dayLabelBarrier)
                        top.linkTo(parent.top)
                    },
                text = if (validDaily) formatHours(context, tikalFormatter, daily) else "",
                color = labelColor,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.body2
            )
            // Anchored under the day label's bottom and to the day label's start, so the left
            // column keeps one start edge whatever text each label holds.
            Text(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .constrainAs(monthTotalLabel) {
                        start.linkTo(dayTotalLabel.start)
                        top.linkTo(dayTotalLabel.bottom)
                        bottom.linkTo(monthTotal.bottom)
                    },
                text = if (validMonthly) stringResource(R.string.month_total) else "",
                color = labelColor,
                style = MaterialTheme.typography.caption
            )
            // Starts where the day value starts rather than at the barrier directly; since the day
            // value is already on the barrier, the two values share a left edge.
            Text(
                modifier = Modifier
                    .padding(start = 4.dp, top = 4.dp)
                    .constrainAs(monthTotal) {
                        start.linkTo(dayTotal.start)
                        top.linkTo(dayTotal.bottom)
                    },
                text = if (validMonthly) formatHours(context, tikalFormatter, monthly) else "",
                color = labelColor,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.body2
            )

            // The 16dp start padding is the gap between the two columns, measured from the end of
            // the wider left-column value.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .constrainAs(weekTotalLabel) {
                        start.linkTo(dayValBarrier)
                        top.linkTo(dayTotalLabel.top)
                        bottom.linkTo(weekTotal.bottom)
                    },
                text = if (validWeekly) stringResource(R.string.week_total) else "",
                color = labelColor,
                style = MaterialTheme.typography.caption
            )
            Text(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .constrainAs(weekTotal) {
                        // Uses the right-hand barrier so the week and balance values align even
                        // when "balance" and "week" labels differ in width.
                        start.linkTo(weekValBarrier)
                        top.linkTo(parent.top)
                    },
                text = if (validWeekly) formatHours(context, tikalFormatter, weekly) else "",
                color = labelColor,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.body2
            )
            // The 16dp start padding matches the week label's, which keeps both right-column
            // labels on the same edge.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp)
                    .constrainAs(balanceLabel) {
                        start.linkTo(weekTotalLabel.start)
                        top.linkTo(weekTotalLabel.bottom)
                        bottom.linkTo(balanceVal.bottom)
                    },
                text = if (validBalance) stringResource(R.string.balance) else "",
                color = labelColor,
                style = MaterialTheme.typography.caption
            )
            // validBalance is checked before abs is called, so abs never receives Long.MIN_VALUE,
            // whose magnitude does not fit in a Long.
            Text(
                modifier = Modifier
                    .padding(start = 4.dp, top = 4.dp)
                    .constrainAs(balanceVal) {
                        start.linkTo(weekValBarrier)
                        top.linkTo(weekTotal.bottom)
                    },
                text = if (validBalance) formatHours(context, tikalFormatter, kotlin.math.abs(balance)) else "",
                color = balanceColor,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

/**
 * Lays the totals out in one row in the order day, week, month, balance. Unlike portrait, an
 * absent total is left out entirely, so later pairs shift left.
 */
@Composable
private fun TimeTotalsFooterLandscape(
    totals: TimeTotals,
    context: Context,
    labelColor: Color,
    balanceColor: Color,
    tikalFormatter: TikalFormatter
) {
    with(totals) {
        val validDaily = daily != Long.MIN_VALUE
        val validWeekly = weekly != Long.MIN_VALUE
        val validMonthly = monthly != Long.MIN_VALUE
        val validBalance = balance != Long.MIN_VALUE

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The first pair has no leading padding, but each later label adds 16dp. If daily is
            // absent, the week label still keeps its 16dp start gap.
            if (validDaily) {
                Text(
                    text = stringResource(R.string.day_total),
                    color = labelColor,
                    style = MaterialTheme.typography.caption
                )
                Text(
                    modifier = Modifier.padding(start = 4.dp),
                    text = formatHours(context, tikalFormatter, daily),
                    color = labelColor,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.body2
                )
            }
            // Each pair pairs a caption label with a medium-weight body2 value, mirroring the
            // portrait styling.
            if (validWeekly) {
                Text(
                    modifier = Modifier.padding(start = 16.dp),
                    text = stringResource(R.string.week_total),
                    color = labelColor,
                    style = MaterialTheme.typography.caption
                )
                Text(
                    modifier = Modifier.padding(start = 4.dp),
                    text = formatHours(context, tikalFormatter, weekly),
                    color = labelColor,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.body2
                )
            }
            if (validMonthly) {
                Text(
                    modifier = Modifier.padding(start = 16.dp),
                    text = stringResource(R.string.month_total),
                    color = labelColor,
                    style = MaterialTheme.typography.caption
                )
                Text(
                    modifier = Modifier.padding(start = 4.dp),
                    text = formatHours(context, tikalFormatter, monthly),
                    color = labelColor,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.body2
                )
            }
            // Same guard as portrait: the sign is dropped and conveyed only by balanceColor.
            if (validBalance) {
                Text(
                    modifier = Modifier.padding(start = 16.dp),
                    text = stringResource(R.string.balance),
                    color = labelColor,
                    style = MaterialTheme.typography.caption
                )
                Text(
                    modifier = Modifier.padding(start = 4.dp),
                    text = formatHours(context, tikalFormatter, kotlin.math.abs(balance)),
                    color = balanceColor,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}

@Composable
private fun formatHours(
    context: Context,
    tikalFormatter: TikalFormatter,
    millis: Long
): String {
    // In previews the text is computed directly as whole hours and leftover minutes. For example,
    // 5,400,000 ms gives 5,400,000 / 3,600,000 = 1 hour and 1,800,000 / 60,000 = 30 minutes, shown
    // as "1:30".
    return if (LocalInspectionMode.current) {
        "${millis / DateUtils.HOUR_IN_MILLIS}:${(millis % DateUtils.HOUR_IN_MILLIS) / DateUtils.MINUTE_IN_MILLIS}"
    } else formatElapsedTime(context, tikalFormatter, millis)
}

/**
 * Previews the footer at a phone-width size with every total present, so all eight cells render.
 */
@Preview(widthDp = 360, heightDp = 150)
@Composable
private fun ThisPreview() {
    // The negative balance exercises the negative color branch. It is displayed via the preview
    // path as 14,400,000 / 3,600,000 = 4 hours and 0 minutes, giving "4:0".
    val totals = TimeTotals(
        daily = 1 * DateUtils.HOUR_IN_MILLIS,
        weekly = 2 * DateUtils.HOUR_IN_MILLIS,
        monthly = 3 * DateUtils.HOUR_IN_MILLIS,
        balance = - 4 * DateUtils.HOUR_IN_MILLIS
    )
    // Wrapped in the app theme so MaterialTheme colors and typography resolve as they do at
    // runtime.
    TikalTheme {
        TimeTotalsFooter(totals)
    }
}
