/*
 * Keeps string settings in the MIDP record store named counter, each record held as the text
 * #key#value. Every call opens the store, creating it when absent, reads record IDs 1 up to the
 * record count, and closes the store again on success.
 */
package ValleTor;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class rms_counter {
 static String rsName ="counter";//record store name

	 private static RecordStore rs;
	 private rms_counter()
	 {

	 }
	 public static String Get(String param)
	 {
		 String tmpParam=null,tmpVal =null,valueRecord ="";
		 byte[] dataRecord = null;
		 try
		 {
			 rs=RecordStore.openRecordStore(rsName,true);
			 for(int i=1;i<=rs.getNumRecords();i++)
			 {
				 tmpParam="#"+param+"#";
				 dataRecord = rs.getRecord(i);
				 tmpVal = new String(dataRecord);

				 // A record matches when #key# appears anywhere in it, and its value is everything
				 // after that marker; a later match overrides an earlier one. With no match the
				 // result is the empty string, and a store error gives null.
				 if(tmpVal.indexOf(tmpParam) >-1 )
				 {
					 valueRecord = tmpVal.substring(tmpVal.indexOf(tmpParam)+tmpParam.length());
				 }
			 }
			 rs.closeRecordStore();
			 return valueRecord;
		 }
		 catch (RecordStoreException ex) {

			 return null;
		 }
	 }
	 public static String Set(String param,String val)
	 {
		 String tmpParam=null,tmpVal =null,valueRecord ="";
		 byte[] dataRecord = null;
		 try
		 {
			 rs=RecordStore.openRecordStore(rsName,true);
			 for(int i=1;i<=rs.getNumRecords();i++)
			 {
				 tmpParam="#"+param+"#";
				 dataRecord = rs.getRecord(i);
				 tmpVal = new String(dataRecord);
				 // Every matching record is overwritten; Set returns an empty string on success
				 // and the exception message on failure.
				 if(tmpVal.indexOf(tmpParam) >-1 )
				 {
					 valueRecord = "#"+param+"#"+val;
					 rs.setRecord(i,valueRecord.getBytes(),0,  valueRecord.getBytes().length);

				 }
			 }
			 rs.closeRecordStore();
			 // still the initial literal when no matching record was found
			 if(valueRecord=="")
				 Add(param,val);
			 return "";
		 }
		 catch (RecordStoreException ex) {
			 return ex.getMessage();
		 }
	 }

	 public static String Add(String param,String val)
	 {
		 try
		 {
			 rs=RecordStore.openRecordStore(rsName,true);
			 // Appends without looking for the key, so calling Add directly for an existing key
			 // adds a second record, and Get then returns the last one.
			 val= "#"+param+"#"+val;
			 rs.addRecord(val.getBytes(),0,val.getBytes().length);
			 rs.closeRecordStore();
			 return "";
		 }
		 catch (RecordStoreException ex) {
			 return ex.getMessage();
		 }
	 }

}
