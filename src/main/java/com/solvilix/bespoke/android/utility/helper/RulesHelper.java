/*
 * Picks one short badge text, with bold markup, for an offer: a sold-out label, a remaining count,
 * a distance to the nearest store, or the time left. buildOfferYellowFlagContent stores the offer
 * and location in fields, then for live offers runs three scoring rules in turn. Each rule clears
 * and refills one shared StringBuilder and returns a demand score. The caller copies the builder's
 * text whenever a score beats the best so far, so the rules must run one after another.
 * DateTimeHelper supplies the current time for the expiry rule.
 */
package com.solvilix.bespoke.android.utility.helper;

import android.location.Location;

import com.solvilix.bespoke.android.BespokeOffersApplication;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.Store;

import java.util.Locale;

import javax.inject.Inject;

public class RulesHelper
{
    /**
     * Five miles at 1,609.344 m per mile, the cutoff beyond which the distance rule scores
     * nothing.
     */
    private static final float K_5_MILES_IN_METRES = 8046.72f;

    /**
     * One day in milliseconds, the window in which the time-left rule applies.
     */
    private static final long K_24_HOURS = 86400000;

    private static final float K_1_MILE_IN_METRES = 1609.32f;

    /**
     * Set by each buildOfferYellowFlagContent call and read by the rule methods, so those methods
     * rely on that call having run first.
     */
    private Offer offer;

    private Location location;

    private DateTimeHelper dateTimeHelper;

    @Inject
    public RulesHelper(DateTimeHelper dateTimeHelper)
    {
        this.dateTimeHelper = dateTimeHelper;
    }

    public String buildOfferYellowFlagContent(Offer offer, Location location)
    {
        this.offer = offer;
        this.location = location;

        // Stays null when no branch applies or no rule scores above zero, so callers can receive
        // null.
        String content = null;
        // Starting at zero means a rule that returns 0, because it does not apply or threw, is
        // never chosen.
        int maxDemand = 0;
        StringBuilder workingText = new StringBuilder("");

        // Sold out is checked first and wins whether or not the offer has expired.
        if (offer.isSoldOut())
        {
            content = BespokeOffersApplication.applicationContext.getString(R.string.sold_out);
        }
        else if (offer.isFlubit() && offer.getAvailableCount() <= 50)
        {
            // For this kind of offer a count of 50 or fewer is shown directly and the scoring
            // rules are skipped.
            getRemainingCountText(workingText, offer.getAvailableCount());
            content = workingText.toString();
        }
        else if (!offer.isExpired())
        {
            // The rule with the highest relevance wins
            int tempDemand = calculateNearestStoreDistance(location, workingText);
            // The comparison is strict, so on a tie the earlier rule keeps its text. Example: 1
            // mile away scores 80, 6 hours left scores 75 and 30 left scores 70, so the distance
            // text is returned.
            if (tempDemand > maxDemand)
            {
                maxDemand = tempDemand;
                // The text is copied now because the next rule clears workingText.
                content = workingText.toString();
            }

            tempDemand = calculateNumberRemaining(workingText);
            if (tempDemand > maxDemand)
            {
                maxDemand = tempDemand;
                content = workingText.toString();
            }

            tempDemand = calculateTimeRemaining(workingText);
            if (tempDemand > maxDemand)
            {
                content = workingText.toString();
            }
        }

        return content;
    }

    /**
     * Time Remaining. <Time left> <100*(24h - remaining)/24h> Less than 24 hours: "10h 23m left", or "4m left" when under an hour.
     */
    private int calculateTimeRemaining(StringBuilder workingText)
    {
        int demand = 0;

        // Any exception leaves demand at 0, so the rule drops out of the comparison and its text
        // is ignored.
        try
        {
            clear(workingText);

            long expires = offer.getEndDateMillis() - dateTimeHelper.currentTimeMillis();
            if (expires < K_24_HOURS)
            {
                workingText.append(convertMillisToTimeString(expires));
                // The score rises linearly from 0 with a full day left to 100 at the end time. For
                // example, 6 hours (21,600,000 ms) left gives 100 - 25 = 75. The float cast keeps
                // the ratio from truncating to 0.
                demand = (int) (100 - ((expires / (float) K_24_HOURS) * 100f));
            }
        }
        catch (NullPointerException ignored)
        {
        }
        catch (Throwable ignored)
        {
        }

        return demand;
    }

    /**
     * Qty left. <Qty left per offer> <100-qty>
     */
    private int calculateNumberRemaining(StringBuilder workingText)
    {
        int demand = 0;

        try
        {
            clear(workingText);

            int remaining = offer.getAvailableCount();
            // Counts of 0, or of 100 and above, score nothing; 30 left gives 100 - 30 = 70.
            if ((remaining > 0) && (remaining < 100))
            {
                getRemainingCountText(workingText, remaining);
                demand = (100 - remaining);
            }
        }
        catch (NullPointerException ignored)
        {
        }
        catch (Throwable ignored)
        {
        }

        return demand;
    }

    /**
     * Nearest Store. <Miles to store nearest> <100*(5 miles - distance)/5miles>
     */
    private int calculateNearestStoreDistance(Location location, StringBuilder workingText)
    {
        int demand = 0;

        try
        {
            clear(workingText);

            // The result is Float.MAX_VALUE when there are no stores or the lookup fails, which
            // then fails the 5-mile test below.
            float distance = nearestStoreDistance(location);
            if (distance < K_5_MILES_IN_METRES)
            {
                workingText.append(convertMetersToMilesString(distance));
                // 1,609.32 m (one mile) gives 100 - 20 = 80; at five miles or beyond the rule is
                // skipped.
                demand = (int) (100f - ((distance / K_5_MILES_IN_METRES) * 100f));
            }
        }
        catch (NullPointerException ignored)
        {
        }
        catch (Throwable ignored)
        {
        }

        return demand;
    }

    private void getRemainingCountText(StringBuilder workingText, int remaining)
    {
        // Produces, for example, <b>30</b> remaining.
        workingText.append("<b>").append(remaining).append("</b> remaining");
    }

    private float nearestStoreDistance(Location location)
    {
        // Starting at the largest float lets any real store distance replace it. If an exception
        // stops the loop, the smallest distance found so far is returned.
        float distance = Float.MAX_VALUE;

        try
        {
            float tempStoreDistance;
            for (Store store : offer.getStores())
            {
                // Straight-line distance in metres from Android's Location.distanceTo.
                tempStoreDistance = location.distanceTo(store.getLocation());
                if (tempStoreDistance < distance)
                {
                    distance = tempStoreDistance;
                }
            }

        }
        catch (NullPointerException ignored)
        {
        }
        catch (Throwable ignored)
        {
        }

        return distance;
    }

    public String convertMetersToMilesString(float metres)
    {
        float milesFloat = metres / K_1_MILE_IN_METRES;
        // Locale.UK fixes the decimal point, so 8,046.72 m gives <b>5.0</b> miles away.
        return String.format(Locale.UK, "<b>%1.1f</b> miles away", milesFloat);
    }

    private void clear(StringBuilder workingText)
    {
        if (workingText.length() != 0)
        {
            workingText.delete(0, workingText.length());
        }
    }

    private String convertMillisToTimeString(long millis)
    {
        // Truncates to whole seconds, then to whole hours and leftover minutes, dropping the
        // seconds. For example, 37,380,000 ms gives 10h 23m.
        int seconds = (int) (millis / 1000);
        int hours = seconds / 3600;
        int minutes = ((seconds % 3600) / 60);
        // Under an hour only minutes are shown, so 59 seconds left reads 0m.
        if (hours != 0)
        {
            return String.format(Locale.UK, "<b>%dh %dm</b> left", hours, minutes);
        }
        else
        {
            return String.format(Locale.UK, "<b>%dm</b> left", minutes);
        }
    }
}
