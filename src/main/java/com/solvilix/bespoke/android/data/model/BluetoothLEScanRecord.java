package com.solvilix.bespoke.android.data.model;

import java.util.Arrays;

/**
 * Abstraction of the Bluetooth LE scan record that we expect to get from our beacon transmitter
 * nodes.
 *
 * BLE scan records are always byte arrays, which is awkward to work with. This class takes
 * responsibility for unpacking that byte array into convenient Java types (int, long, etc)
 * so that the scan record meaning is clear without worrying about bytes, casting, and
 * conversion.
 *
 *  <br/><br/>
 *  <strong>Note</strong>: Multi-byte values are unpacked as big endian.
 */
public class BluetoothLEScanRecord {

   // Beacon constants from specification
  private static final byte[] BEACON_PREAMBLE = { 0x02, 0x01, 0x06, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15 };
  /**
   * Layout: 9-byte preamble at 0, 16-byte UUID at 9..24, major at 25..26, minor at 27..28, tx
   * power at 29. The UUID, major, minor and tx power getters need at least 30 bytes, or they throw
   * ArrayIndexOutOfBoundsException.
   */
  private static final int    PREAMBLE_OFFSET = 0;
  private static final int    PREAMBLE_SIZE   = 9;

  private static final int    UUIDMSB_OFFSET  = 9;
  private static final int    UUIDLSB_OFFSET  = 17;
  private static final int    UUID_PART_SIZE  = 8;

  private static final int    MAJOR_OFFSET    = 25;
  private static final int    MAJOR_SIZE      = 2;
  private static final int    MINOR_OFFSET    = 27;
  private static final int    MINOR_SIZE      = 2;
  private static final int    TX_POWER_OFFSET = 29;
  private static final int    TX_POWER_SIZE   = 1;

  // Scan record bytes
  private byte[] rawData;


  /**
   * Constructor. Just saves the byte array holding the record.
   * @param scanRecord the raw scan record bytes
   */
  public BluetoothLEScanRecord(byte[] scanRecord) {
    // The array is stored without a copy, so later changes by the caller show through.
    this.rawData = scanRecord;
  }



  /**
   * Gets the preamble fields of the record. These should be the same for all beacon records.
   * I return a new array every time so there is no chance of anyone tampering with the raw
   * data.
   *
   * @return
   *   A new byte array with the data from the preamble field range.
   */
  public byte[] getPreamble() {
    // copyOfRange pads with zeros when the record is shorter than 9 bytes, so a short record fails
    // isBeaconRecord instead of throwing.
    return Arrays.copyOfRange(rawData, PREAMBLE_OFFSET, (PREAMBLE_OFFSET + PREAMBLE_SIZE) );
  }


  public boolean isBeaconRecord() {
    // Check this before reading the other fields, since they only have meaning for a beacon
    // layout.
    return Arrays.equals( getPreamble(), BEACON_PREAMBLE );
  }

  /**
   * Unpack the Most Significant Bits from the scan record.
   * @return the most significant 64 bits of the UUID
   */
  public long getMsb() {
    return packLong(rawData, UUIDMSB_OFFSET, UUID_PART_SIZE);
  }

  /**
   * Unpack the Least Significant Bits from the scan record.
   * @return the least significant 64 bits of the UUID
   */
  public long getLsb() {
    return packLong(rawData, UUIDLSB_OFFSET, UUID_PART_SIZE);
  }

  /**
   * Unpack Major bits from scan record.
   * @return
   *  unsigned 16-bit value. Although return type is int, value has range of [0...65535].
   */
  public int getMajor() {
    return packInt(rawData, MAJOR_OFFSET, MAJOR_SIZE);
  }

  /**
   * Unpack Minor bits from scan record.
   * @return
   *   unsigned 16-bit value. Although return type is int, value has range of [0...65535].
   */
  public int getMinor() {
    return packInt(rawData, MINOR_OFFSET, MINOR_SIZE);
  }

  /**
   * Return the measured transmit power of the beacon (measured at 1m away from beacon).
   * @return
   *  signed 8-bit value. Although return type is int, value has range of [-128...127].
   */
  public int getTxPower() {
    // Java bytes are signed, so the cast sign-extends. For example, 0xC5 gives -59.
    int result = (int) rawData[TX_POWER_OFFSET];
    return result;
  }


  /**
   * Helper method to pack byte array into a Java int.
   * A packed int has leading 0-bits, which is the same as unsigned (non-negative) integers.
   *
   * @param raw
   *   Non-empty array of bytes to unpack
   * @param start
   *   Starting offset within the array
   * @param len
   *   Number of bytes to unpack. Must be exactly 2, or a RuntimeException is thrown.
   *
   * @return
   *  Non-negative (unsigned) int value of the packed int
   */
  private int packInt(byte raw[], int start, int len) {
    if(len != 2) {
      // The message reports the array length, not len.
      throw new RuntimeException("Illegal byte array length for packInt ("+ raw.length + " bytes) -- should be 2");
    }

    // raw[start] << 8 is sign-extended (0x80 gives -32768), and the 0xFFFF mask restores the
    // unsigned value. For example, 0x12,0x34 gives 4660 and 0xFF,0xFF gives 65535.
    int result =  (   (raw[start] << 8) + ( (int) raw[start + 1] & 0xFF ))&0xFFFF;
    return result;
  }

  /**
   * Helper method to reconstruct a Java long from a byte array.
   * A packed long has leading 0-bits, which is same as unsigned (non-negative) longs.
   *
   * @param rawUnpack
   *   Array of bytes to unpack
   * @param start
   *   Starting offset within the array
   * @param len
   *   Number of bytes to unpack. Must be exactly 8, or a RuntimeException is thrown.
   * @return
   *   the packed long value
   */
  private long packLong(byte rawUnpack[], int start, int len) {
    if(len != 8) {
      throw new RuntimeException("Illegal byte array length for packInt ("+ rawUnpack.length + " bytes) -- should be 8");
    }

    // Big-endian representation
    long result = 0;
    // All 64 bits are filled, so a first byte of 0x80 or more yields a negative long. This matches
    // the signed halves java.util.UUID takes.
    for(int i = 0; i < UUID_PART_SIZE; i++) {
      result = ( (result << 8)  + (rawUnpack[start + i] & 0xFF) );
    }

    return result;
  }





}
