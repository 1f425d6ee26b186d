package com.telvizo.framework.command;

import com.telvizo.framework.main.MainApp;
import com.telvizo.framework.progressbar.GPRProgressDialog;

import java.awt.Window;

import org.apache.commons.chain.Command;
import org.apache.commons.chain.Context;

/**
 * This work that executed for the command against which I can get information back
 * in case of success or failure.
 */
public abstract class Work implements Command{
    /**
     * Based on the result type of the
     * result of the work done.
     */
    public static final int SUCCESS = 0;
    public static final int ERROR = 1;
    public static final int WARNING = 2;
    public static final int INFO = 4;
    
    /**
     * This Flag is used to check if the progress bar needs to be displayed while doing the work.
     */
    public boolean showProgressBar;
    
    public String progressBarMsg;
    private GPRProgressDialog progressDialog =null;
    
    public void setShowProgressBar(boolean showProgressBar) {
		this.showProgressBar = showProgressBar;
	}
    
    public void stopProgressAnimation(){
    	if(progressDialog != null)
    		progressDialog.stopAnimation();
    }
    
    public void setProgressBarMsg(String progressBarMsg) {
		this.progressBarMsg = progressBarMsg;
		if(progressDialog != null){
            progressDialog.setProgressMsg(this.progressBarMsg);
		}
	    
	}
    
    public void hideProgressDialog(){
    	if(progressDialog != null){
            progressDialog.hideProgressDialog();
		}
    }
    
    /**
     * Stores the type of error that was generated while performing this work
     */
    int errorType = -1;
    
    @Override
    public boolean execute(Context context) throws Exception {
      reset();
      CommandContext ctx = (CommandContext)context;
      Window comp =(Window)context.get("PARENT");
      
	  if (comp != null) {
		  progressDialog = new GPRProgressDialog(showProgressBar, comp);
	  }else
		  progressDialog = new GPRProgressDialog(showProgressBar, MainApp.mainFrame);
      
      if(showProgressBar && progressBarMsg != null && !progressBarMsg.isEmpty()){
	            progressDialog.setProgressMsg(progressBarMsg);
		}
      progressDialog.display();
      
      if (comp != null && ctx.get("cmdName").equals("uploadToCartageniaWorker")) {
    	  comp.setEnabled(false);
      }
      
      try{
	      if (doJob(ctx)){
	          ctx.setSuccessful(true);
	          errorType = 0;
	          return false;
	      }else{
	          //If the work is being stopped, then an error type would not have been set
	          //and in that case, we will set as a normal error
	          if(errorType == -1)
	        	  errorType = ERROR;
	          ctx.setErrorType(errorType);
	          ctx.setMessage(message);
	          ctx.setSuccessful(false);
	          return true;
	      }
      }
      finally
      {
    	  progressDialog.stop();
    	  if (comp != null && ctx.get("cmdName").equals("uploadToCartageniaWorker")) {
        	  comp.setEnabled(true);
          }
      }
    }
    
    public abstract boolean doJob(Context context);

    public void setErrorType(int errorType) {
         if(errorType < 0 || errorType > 4)
             this.errorType = ERROR ;
         else{
        	 this.errorType = errorType;
         }
    }
    
    /**
     * Stores the error message needed to report to the user.
     */
    String message;
    public void setErrorMsg(String errorMsg){
        message = errorMsg;
    }
    
    public void reset(){
    	message = null;
    	errorType = -1;
    }
    
}
