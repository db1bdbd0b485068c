/*
 * Reformats a card number as the user types and hands the result to a listener rather than editing
 * the text itself. Each insertion that does not end in a space goes through getCardType, which
 * picks the grouping from the first character. The number is then stripped of spaces, cut to 16
 * digits and regrouped, 4-4-4-4 for standard cards and 4-6-5 for American Express. Numbers of
 * unsupported types are only cut to 16 characters.
 */
package com.solvilix.bespoke.android.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Adds spaces in the credit card number after the 4th, 8th and 12th digit
 * (after the 4th and 10th digit for American Express).
 */
public class CreditCardTextSpacingWatcher implements TextWatcher {

  /**
   * Cap in digits for standard cards; it also caps unsupported input, where spaces still count
   * toward it.
   */
  public static final int MAXIMUM_DEFAULT_PAN_LENGTH = 16;
  private static final int MAXIMUM_AMEX_PAN_LENGTH = 15;
  private final CreditCardTextSpacingListener listener;

  public CreditCardTextSpacingWatcher(CreditCardTextSpacingListener listener) {
    this.listener = listener;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Do nothing.
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Only insertions (more characters added than removed) into non-empty text trigger formatting,
    // so deletions leave the text as typed. This also keeps getCardType from reading the first
    // character of an empty string.
    if (count > before && s.length() > 0) {
      addSpacing(s.toString());
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Do nothing.
  }

  private void addSpacing(String s) {
    // Skips formatting when the last character is a space, so a trailing separator is left alone.
    if (!s.subSequence(s.length() - 1, s.length()).toString().equals(" ")) {
      setSpacingBasedOnCardType(s.toString());
    }
  }

  private void setSpacingBasedOnCardType(String unFormattedNumber) {
    String formattedNumber;
    CardType type = getCardType(unFormattedNumber);

    switch (type) {
      case MASTERCARD:
      case VISA:
      case DISCOVER:
        formattedNumber = formatForStandardCard(prepForFormatting(unFormattedNumber));
        break;
      case AMERICAN_EXPRESS:
        formattedNumber = formatForAmericanExpress(prepForFormatting(unFormattedNumber));
        break;
      case NOT_SUPPORTED:
      default:
        // Unsupported numbers keep any spaces and get no grouping, only the 16-character cut.
        formattedNumber = limitToMaxLength(unFormattedNumber);
        break;
    }

    // Called once for each insertion that passes the checks above, with the complete formatted
    // number.
    listener.onCreditCardSpacingSet(formattedNumber);
  }

  private String prepForFormatting(String unFormattedNumber) {
    // Spaces are removed before the cut, so the 16-character limit counts digits only.
    String spaceRemoved = unFormattedNumber.replaceAll(" ", "");
    return limitToMaxLength(spaceRemoved);
  }

  private String limitToMaxLength(String cardNumber) {
    if (cardNumber.length() > MAXIMUM_DEFAULT_PAN_LENGTH) {
      cardNumber = cardNumber.substring(0, MAXIMUM_DEFAULT_PAN_LENGTH);
    }

    return cardNumber;
  }

  private String formatForStandardCard(String unFormattedNumber) {
    StringBuilder numberBuilder = new StringBuilder();

    if (unFormattedNumber.length() > MAXIMUM_DEFAULT_PAN_LENGTH) {
      unFormattedNumber = unFormattedNumber.substring(0, MAXIMUM_DEFAULT_PAN_LENGTH);
    }

    // A space follows a group only when more digits come after it, e.g. "4111" stays "4111" but
    // "41111" becomes "4111 1". Trace for "4111 11112": stripped to "411111112" (9 digits), giving
    // "4111 ", then "1111 ", then "2", so "4111 1111 2".
    if (unFormattedNumber.length() > 4) {
      numberBuilder.append(unFormattedNumber.substring(0, 4));
      numberBuilder.append(" ");
    } else if (unFormattedNumber.length() > 0){
      numberBuilder.append(unFormattedNumber.substring(0));
    }

    if (unFormattedNumber.length() > 8) {
      numberBuilder.append(unFormattedNumber.substring(4, 8));
      numberBuilder.append(" ");
    } else if (unFormattedNumber.length() > 4){
      numberBuilder.append(unFormattedNumber.substring(4));
    }

    if (unFormattedNumber.length() > 12) {
      numberBuilder.append(unFormattedNumber.substring(8, 12));
      numberBuilder.append(" ");
      numberBuilder.append(unFormattedNumber.substring(12));
    } else if (unFormattedNumber.length() > 8){
      numberBuilder.append(unFormattedNumber.substring(8));
    }

    return numberBuilder.toString();
  }

  private String formatForAmericanExpress(String unFormattedNumber) {
    StringBuilder numberBuilder = new StringBuilder();

    // The prepared number may hold 16 digits, so it is cut again to the 15-digit American Express
    // length.
    if (unFormattedNumber.length() > MAXIMUM_AMEX_PAN_LENGTH) {
      unFormattedNumber = unFormattedNumber.substring(0, MAXIMUM_AMEX_PAN_LENGTH);
    }

    if (unFormattedNumber.length() > 4) {
      numberBuilder.append(unFormattedNumber.substring(0, 4));
      numberBuilder.append(" ");
    } else if (unFormattedNumber.length() > 0){
      numberBuilder.append(unFormattedNumber.substring(0));
    }

    // Groups are 4, 6 and 5 digits, e.g. "378282246310005" gives "3782 822463 10005".
    if (unFormattedNumber.length() > 10) {
      numberBuilder.append(unFormattedNumber.substring(4, 10));
      numberBuilder.append(" ");
      numberBuilder.append(unFormattedNumber.substring(10));
    } else if (unFormattedNumber.length() > 4){
      numberBuilder.append(unFormattedNumber.substring(4));
    }

    return numberBuilder.toString();
  }

  private CardType getCardType(String unFormattedNumber) {
    // The type comes from the first character alone. A first character that is not a digit
    // gives NOT_SUPPORTED.
    CharSequence firstChar = unFormattedNumber.subSequence(0, 1);
    int firstNumber = Character.digit(firstChar.charAt(0), 10);

    CardType type;
    switch (firstNumber) {
      case 4:
        type = CardType.VISA;
        break;
      case 5:
        type = CardType.MASTERCARD;
        break;
      case 6:
        type = CardType.DISCOVER;
        break;
      case 3: //amex starting with a 3
        type = CardType.AMERICAN_EXPRESS;
        break;
      default:
        type = CardType.NOT_SUPPORTED;
        break;
    }

    return type;
  }

  private enum CardType {
    MASTERCARD, VISA, DISCOVER, AMERICAN_EXPRESS, NOT_SUPPORTED
  }

  /**
   * Receives the formatted number, which the implementer is expected to put back into the field.
   */
  public interface CreditCardTextSpacingListener {
    void onCreditCardSpacingSet(String formattedCreditCard);
  }
}
