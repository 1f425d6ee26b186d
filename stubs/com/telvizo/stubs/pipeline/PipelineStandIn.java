/*
 * Stand-in for the pipeline programs that ProcessCreator launches by the main class names of the
 * job executor settings (config/JobExecutor.properties): the pipeline manager is a separate program
 * outside this code. This main records each start and its arguments, one line each, in
 * log/pipeline-standin.txt of its working folder; then, as the pipeline manager does when it
 * starts, it records this computer's pipeline manager as STARTED in client_connection_info (through
 * ClientDao, under the name PipelineUtil.getLocalHostName gives), which PipelineProcessUtil.init
 * reads; and ends.
 */
package com.telvizo.stubs.pipeline;

import com.telvizo.genepanel.entities.dao.ClientDao;
import com.telvizo.genepanel.entities.dao.QueryRunner;
import com.telvizo.genepanel.entities.dao.SettingsDataSource;
import com.telvizo.genepanel.utility.PipelineUtil;
import com.telvizo.genepanel.utility.Queries;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Instant;
import java.util.HashMap;

/**
 * Records a start of a pipeline program.
 */
public class PipelineStandIn {

	/**
	 * Appends the time and the arguments to log/pipeline-standin.txt and records the pipeline
	 * manager of this computer as started.
	 *
	 * @param args the arguments that the program was started with
	 * @throws IOException when the file cannot be written
	 */
	public static void main(String[] args) throws IOException {
		Path record = Paths.get("log", "pipeline-standin.txt");
		Files.createDirectories(record.getParent());
		Files.write(record, (Instant.now() + " " + String.join(" ", args) + System.lineSeparator()).getBytes(StandardCharsets.UTF_8),
				StandardOpenOption.CREATE, StandardOpenOption.APPEND);

		ClientDao clientDao = new ClientDao(new QueryRunner(new SettingsDataSource()));
		String machineName = PipelineUtil.getLocalHostName();
		HashMap<Object, Object> map = new HashMap<>();
		map.put("MachineName", machineName);
		Object count = clientDao.getEntityData(null, Queries.SELECT_COUNT_FROM_CLIENT_CONNECTION_INFO_WHERE_CLIENTNAME, map);
		if (count instanceof Number && ((Number) count).intValue() > 0) {
			clientDao.updateEntityData(null, Queries.UPDATE_CLIENT_CONNECTION_INFO_SET_CONNECTIONSTATUS_WHERE_CLIENTNAME,
					new Object[] { "STARTED", machineName }, null);
		} else {
			clientDao.updateEntityData(null, Queries.ADD_NEW_CLIENT, new Object[] { machineName, "STARTED" }, null);
		}
	}
}
