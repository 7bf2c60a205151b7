/*
 * Stores level progress in two MIDP record stores, each opened (created if absent) and closed
 * within every method. "LOCK" collects appended strings, and accessRecord parses the newest one
 * into lockValue. "STAR" holds one numeric string per slot: addStarRecord seeds it,
 * changeStarRecord overwrites a slot, and accessStarRecord loads every slot into starValue. Record
 * store errors are printed, not thrown.
 */
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class LevelLock{

	Skelton midlet;
	int lockValue;
	int[] starValue; 
	public boolean gameLoop;
	LevelLock(Skelton parent)
	{
		midlet=parent;
		// Indexed by record ID, which starts at 1, so slots 1 to 25 hold stars and slot 0 stays 0.
		starValue = new int[26];
	}
	
	void addRecord(String s){
		try{
		    RecordStore recordStore = RecordStore.openRecordStore("LOCK",true );

		    byte[] record= s.getBytes();

		    recordStore.addRecord(record, 0 , record.length);
		    recordStore.closeRecordStore();

		}catch(RecordStoreException e){
		    e.printStackTrace();
		}
	}
	
	void addStarRecord(int n)
	{
		try{
		    RecordStore recordStore = RecordStore.openRecordStore("STAR",true );
		    int id =recordStore.getNumRecords();
		    // Seeds only an empty store; for example, n=3 on the first run adds records 1 to 3
		    // holding "0", and later calls change nothing.
		    if(id <= 0){
		    	String s="0";
			   	for(int i=1; i<=n;i++)
			   	{
				    byte[] record= s.getBytes();
				    recordStore.addRecord(record, 0 , record.length);
			    }
			   
		    }

		    recordStore.closeRecordStore();

		}catch(RecordStoreException e){
		    e.printStackTrace();
		}
	}
	
	void changeStarRecord(int n,String s)
	{
		try{
		    RecordStore recordStore = RecordStore.openRecordStore("STAR",true );
		    { 
			    byte[] record= s.getBytes();
				// n is a 1-based record ID that must already exist, otherwise the exception is
				// caught and printed.
				recordStore.setRecord(n, record, 0 , record.length);	 
		    }
		    recordStore.closeRecordStore();

		}catch(RecordStoreException e){
		    e.printStackTrace();
		}
	}
	
	void accessStarRecord()
	{
		 try{
			    RecordStore recordStore = RecordStore.openRecordStore( "STAR" ,  true );

			    int id = recordStore.getNumRecords();

			    for(int i=1; i<=id;i++)
			    {
			    	byte[] r= recordStore.getRecord(i);

				    String s = new String(r);
				    starValue[i] = Integer.parseInt(s);
			    }
			    recordStore.closeRecordStore();

			}catch(RecordStoreException e){
			    e.printStackTrace();
			}
	}
	
	
	void accessRecord(){
		 try{
			    RecordStore recordStore = RecordStore.openRecordStore( "LOCK" ,  true );
			    
			    int id = recordStore.getNumRecords();
			    if(id > 0){
			    	// Reads only the newest record, since addRecord appends; with no deletions the
			    	// count equals the latest ID.
			    	byte[] record= recordStore.getRecord(id);

				    String s = new String(record);
				    System.out.println("s  =   " + s);
				    // lockValue keeps its previous value when the store is empty.
				    lockValue=Integer.parseInt(s);
			    }

			    recordStore.closeRecordStore();

			}catch(RecordStoreException e){
			    e.printStackTrace();
			}
	}
}
