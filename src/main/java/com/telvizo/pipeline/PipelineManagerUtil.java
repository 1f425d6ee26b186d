package com.telvizo.pipeline;

import com.telvizo.genepanel.job.JobArguments;
import com.telvizo.genepanel.utility.DBUtil;
import com.telvizo.genepanel.utility.PipelineUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.Session;

import org.apache.log4j.Logger;
import org.hornetq.api.core.TransportConfiguration;
import org.hornetq.api.jms.HornetQJMSClient;
import org.hornetq.api.jms.JMSFactoryType;
import org.hornetq.core.remoting.impl.netty.NettyConnectorFactory;

/**
 * This utility class is used for all sorts of tasks to interact with the HornetQ JMS server.
 * Mainly used to listen on the MutationPipelineQueue queue.
 */
public class PipelineManagerUtil {

	private static Logger objLogger = Logger.getLogger(PipelineManagerUtil.class.getName());

	private ConnectionFactory connectionFactory;
	private Connection connection;

	private HashMap<String, TransportConfiguration> transportConfigurationMap = new HashMap<String, TransportConfiguration>(); 
	private HashMap<String, MessageProducer> messageProducerMap = new HashMap<String, MessageProducer>();
	private HashMap<String, MessageConsumer> messageConsumerMap = new HashMap<String, MessageConsumer>();

	private Session session;
	/** The listeners waiting for a message on the connection. */
	private int listeners;

	private String jmsServerHost;
	private int jmsServerPort = -1;

	private static PipelineManagerUtil pipelinemanagerUtil; 

	private PipelineManagerUtil() {
		// Read the host and port used to connect to the HornetQ server
		String hornetQPort = DBUtil.getProperty(DBUtil.hornetQPort);
		jmsServerHost = DBUtil.getProperty(DBUtil.hornetQHost);
		jmsServerPort = Integer.valueOf(hornetQPort);
	}

	private static volatile Object myLock = new Object();

	/**
	 * PipelineManagerUtil follows the singleton pattern.
	 * create new and return a single instance of PipelineManagerUtil
	 * @return pipelinemanagerUtil
	 */
	public static PipelineManagerUtil getInstance () {
		synchronized(myLock) {
			if (pipelinemanagerUtil == null) {
				pipelinemanagerUtil = new PipelineManagerUtil ();			
			}
		}
		return pipelinemanagerUtil;
	}

	/**
	 * check if HornetQ server is running or not
	 * @return true if HornetQ server is running
	 *          false if HornetQ server is not running
	 */
	synchronized public boolean isHornetQServiceRunning() {
		boolean result = true;
		try {
			session = getSession();
		} catch (JMSException e) {
			if (connection != null) {
				try {
					connection.close();
				} catch (JMSException closeException) {
					closeException.printStackTrace();
				}
			}
			session = null;
			connection = null;
			connectionFactory = null;
			messageConsumerMap.clear();
			messageProducerMap.clear();
			e.printStackTrace();
			result = false;
			
		}
		return result;

	}

	/**
	 * the supplied queueName identifies the queue to listen to
	 * 
	 * Wait until a message is delivered to the queue, the current thread
	 * is blocked until the server delivers the massage to the client
	 * @param queueName
	 * @param isPrivate if true, only messages sent from this host are received
	 * @param jobType 
	 * @return The received message, or null if no session could be created
	 * @throws JMSException
	 */
	public Message listenForWorkflowJob(String queueName, boolean isPrivate, int jobType) throws JMSException {
		objLogger.debug(PipelineUtil.getDebugMsg(1130,"listenForWorkflowJob "+queueName));

		Message message = null;
		MessageConsumer consumer = null;
		synchronized (this) {
			session = getSession();
			if(session != null) {
				consumer =getMessageConsumer(queueName, isPrivate,jobType );
				//to start delivery of messages when no consumers are using the connection
				connection.start();
				listeners++;
				//the consumer keeps this session, which acknowledges its message; the next caller gets a session of its own
				session = null;
			}
		}
		if(consumer != null) {
			//Blocking call
			//here processing will stall until a message is received
			message = consumer.receive();

			synchronized (this) {
				//delivery stops once no other listener waits on the connection
				if(--listeners == 0) {
					connection.stop();
				}
			}


			consumer.close();

			objLogger.debug(PipelineUtil.getDebugMsg(1131,"listenForWorkflowJob "+queueName));				
		}

		return message;
	}

	/**
	 * get JobArguments object from the message instance
	 * @param message
	 * @return JobArguments object
	 * @throws JMSException
	 */
	public JobArguments getJobArgumentFromMessage(Message message) throws JMSException {
		JobArguments objJobArguments = null;

		if (message instanceof ObjectMessage)
		{
			Serializable object = ((ObjectMessage) message).getObject();
			if (object instanceof JobArguments)
			{
				objJobArguments = (JobArguments) object;
			}
		}

		return objJobArguments;
	}

	/**
	 * @param message
	 * @throws JMSException 
	 */
	public void ackMessage(Object message) throws JMSException {
		Message msg = (Message )message;
		msg.acknowledge();

	}

	/**
	 * submit the workflow job into the specified queue in HornetQ server
	 * @param arg
	 * @param queueName
	 * @return true if job submitted successfully to HornetQ server
	 *         false if job is not submitted successfully to HornetQ server
	 * @throws JMSException
	 */
	synchronized public boolean submitWorkflowJob(JobArguments arg, String queueName) throws JMSException {

		boolean jms_Message_Status = false;
		session = getSession();

		if(session != null){
			MessageProducer producer = getMessageProducer(queueName);
			ObjectMessage message = session.createObjectMessage(arg);

			String hostName = PipelineUtil.getLocalHostName();
			message.setStringProperty("HOST_NAME", hostName);


			//Flag reference jobs (job type 5) on the mutation pipeline queue
			if(queueName.equals("MutationPipelineQueue") ) {				
				if(arg.getJobType() == 5) {					
					message.setBooleanProperty("ISReferenceJob", true);
				} else {
					message.setBooleanProperty("ISReferenceJob", false);
				}					
			}

			//To mark the message is re delivered to dispatcher queue
			message.setJMSRedelivered(true);

			producer.send(message);

			jms_Message_Status = true;
		}

		return jms_Message_Status;
	}

	private synchronized Session getSession() throws JMSException {
		if(session == null) {

			if(connectionFactory ==null) {
				if(jmsServerPort != -1 && jmsServerHost != null){
					// Directly instantiate the ConnectionFactory object
					connectionFactory = HornetQJMSClient.createConnectionFactoryWithoutHA(JMSFactoryType.CF, getTransportConfiguration());
				}
			}


			if(connectionFactory !=null) {
				if(connection == null) {
					connection = connectionFactory.createConnection();
				}

				// Create a non-transacted JMS session with client acknowledgement
				boolean transacted = false;
				session = connection.createSession(transacted, Session.CLIENT_ACKNOWLEDGE);
			}			
		} else {
			session.getAcknowledgeMode();
		}



		return session;
	}


	private MessageConsumer getMessageConsumer(String queueName, boolean isPrivate, int jobType) throws JMSException  {
		objLogger.debug(PipelineUtil.getDebugMsg(1130, "#getMessageConsumer queueName "+queueName+ " isPrivate "+ isPrivate +" jobType "+jobType ));

		MessageConsumer consumer  = messageConsumerMap.get(queueName);

		Queue orderQueue = HornetQJMSClient.createQueue(queueName);

		String hostName = PipelineUtil.getLocalHostName();
		if( isPrivate) {
			String messageSelectorString = "HOST_NAME = '" + hostName+"'";

			if(queueName.equals("MutationPipelineQueue") ) {				
				if(jobType == 5) {					
					consumer = session.createConsumer(orderQueue, messageSelectorString, true);
				} else {
					consumer = session.createConsumer(orderQueue, messageSelectorString, false);
				} 
			} else {
				consumer = session.createConsumer(orderQueue, messageSelectorString);	
			}
		} else {
			objLogger.debug("# creating consumer from only orderQueue "+orderQueue+ " isPrivate " +isPrivate);
			consumer = session.createConsumer(orderQueue);			
		}
		messageConsumerMap.put(queueName, consumer );
		objLogger.debug(PipelineUtil.getDebugMsg(1131, "getMessageConsumer "+queueName+consumer ));
		return consumer ;	
	}

	synchronized private MessageProducer getMessageProducer(String queueName) throws JMSException  {
		MessageProducer producer  = messageProducerMap.get(queueName);
		if(producer  == null){
			session = getSession();
			Queue orderQueue = HornetQJMSClient.createQueue(queueName);
			producer = session.createProducer(orderQueue);
			messageProducerMap.put(queueName, producer );
		}
		return producer ;
	}


	synchronized private TransportConfiguration getTransportConfiguration() {
		TransportConfiguration tc = transportConfigurationMap.get(jmsServerHost+":"+jmsServerPort);
		if(tc == null) {

			Map<String, Object> connectionParams = new HashMap<String, Object>();
			connectionParams.put("host", jmsServerHost);
			connectionParams.put("port", jmsServerPort);

			tc  = new TransportConfiguration(NettyConnectorFactory.class.getName(), connectionParams);
			transportConfigurationMap.put(jmsServerHost+":"+jmsServerPort, tc)  ;

		}
		
		return tc;
	}
}
